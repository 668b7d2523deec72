package app.ui;

public interface BooleanCallback2 {
    /**
     * MinisIntroSheetPopup hands this callback to the guidance sheet fragment.
     */
    void onResult(boolean z);
}
