/*
 * Receives either the loaded language codes or the error that ended loading.
 */
package app.ui;

public interface LanguageCallback {

    void onError(Throwable error);

    void onSuccess(String[] languages);
}
