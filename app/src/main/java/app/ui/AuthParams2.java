package app.ui;

/**
 * Dialog texts. All three default to empty strings, not null.
 */
public final class AuthParams2 {
    public String buttonText = "";

    public String title = "";

    public String subtitle = "";

    public AuthParams2() {
        this(0);
    }

    // Kotlin default-arguments constructor; the flag is unused.
    public AuthParams2(int i) {
    }
}
