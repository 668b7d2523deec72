package app.ui;

public interface AigcEditorCallback extends ApiComponent {

    /**
     * visible tells whether the loading state is now shown or hidden.
     */
    void onLoadingChanged(boolean visible);

    void onEditorShown();

    void onEditorHidden();

    void onEditorReset();
}
