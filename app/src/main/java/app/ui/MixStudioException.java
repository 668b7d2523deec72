package app.ui;

public final class MixStudioException extends RuntimeException {

    public final String message;

    public MixStudioException(String str) {
        super(str);

        // getMessage returns exactly the string given here, null included.
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
