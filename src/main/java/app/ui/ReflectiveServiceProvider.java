/*
 * Creates services by passing the class and second argument unchanged to RetrofitFactory2.create.
 */
package app.ui;

public final class ReflectiveServiceProvider implements ServiceFactory4 {

    @Override
    public final Object createService(Class clazz, String urlOrRetrofit) {
        return RetrofitFactory2.create(clazz, urlOrRetrofit);
    }
}
