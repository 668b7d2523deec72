/*
 * One-method callback interface whose onComplete hook takes no arguments.
 */
package app.ui;

    public interface PreloadCallback19 {
        void onComplete();
    }
