package app.ui;

/** The companion object of ResultStatus6. */
public final class ResultStatus6Companion {
}
