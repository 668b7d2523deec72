/*
 * Event callback for a creation result: it writes a success flag converted by
 * LibraryLoader.toIntFlag, plus the creation id and content type, with any null string replaced by
 * an empty one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuizCreationLogger extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder15 le = (EventBuilder15) p1;
        le.putInt1(LibraryLoader.toIntFlag(this.isSuccess), "is_success");
        String cid = this.creationId;
        // A null creation id is still written, as an empty string, so the key is not skipped.
        le.putString3("creation_id", cid != null ? cid: "");
        String ct = this.contentType;
        // contentType gets the same null-to-empty treatment as creationId.
        le.putString1("content_type", ct != null ? ct : "");
        return Unit.INSTANCE;
    }
    public final String contentType;
    public final String creationId;
    public final boolean isSuccess;

    public QuizCreationLogger(boolean isSuccess, String creationId, String contentType) {
        super(1);
        this.isSuccess = isSuccess;
        this.creationId = creationId;
        this.contentType = contentType;
    }

}
