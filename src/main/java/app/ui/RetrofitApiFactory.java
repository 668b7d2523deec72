/*
 * Service factory that turns a service interface class into an implementation by calling create on
 * the held Retrofit instance.
 */
package app.ui;

public final class RetrofitApiFactory implements ServiceFactory {
    public final Retrofit retrofit;

    public RetrofitApiFactory(Retrofit retrofit2) {
        this.retrofit = retrofit2;
    }

    @Override
    public final <T> T create(Class<T> cls) {
        return this.retrofit.create(cls);
    }
}
