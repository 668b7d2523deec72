/*
 * Singleton consumer that serialises each received response to JSON with GsonHelper2 and stores it
 * in AuthorDeclarationStore's lazily obtained Keva repository under
 * STORAGE_KEY_AUTHOR_DECLARATION_RESPONSE, overwriting the previous value.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class DeclarationInfoConsumer<T> implements Consumer {
    public static final DeclarationInfoConsumer instance = new DeclarationInfoConsumer<>();

    @Override // app.ui.Consumer
    public final void accept(Object response) {
        TraceLogger.begin("DeclarationRepo@8e92.updateDeclarationInfo$1");
        AuthorDeclarationStore.INSTANCE.getClass();
        ((Keva) AuthorDeclarationStore.kevaLazy.getValue()).storeString("STORAGE_KEY_AUTHOR_DECLARATION_RESPONSE", GsonHelper2.toJson(response));
        TraceLogger.end("DeclarationRepo@8e92.updateDeclarationInfo$1");
    }
}
