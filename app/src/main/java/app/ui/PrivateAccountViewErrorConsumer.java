/*
 * An error consumer that casts the object it receives to a Throwable and reads its message inside
 * a named trace section. An object that is not a Throwable fails the cast.
 */
package app.ui;

public final class PrivateAccountViewErrorConsumer<T> implements Consumer2 {
    public final static PrivateAccountViewErrorConsumer INSTANCE = new PrivateAccountViewErrorConsumer();

    @Override
    public final void accept(Object object) {
        TraceSection.begin("PrivateAccountView@8628.onViewCreated$5");
        Throwable error = (Throwable) object;
        error.getMessage();
        TraceSection.end("PrivateAccountView@8628.onViewCreated$5");
    }
}
