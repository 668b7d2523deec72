/*
 * Creates services by forwarding the class and second argument directly to
 * RetrofitFactory2.create.
 */
package app.ui;

public final class ReflectiveServiceProvider2 implements ServiceFactory4 {

    @Override
    public final Object createService(Class clazz, String urlOrRetrofit) {
        return RetrofitFactory2.create(clazz, urlOrRetrofit);
    }
}
