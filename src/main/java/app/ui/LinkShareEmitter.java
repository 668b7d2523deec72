/*
 * Result callback that emits a ShareInfoWithType of an ObjectRef's label, the default link
 * package's title and the event type.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.pkg.LinkDefaultSharePackage;

public final class LinkShareEmitter<T> implements ResultCallback {
    public final ObjectRef<String> labelRef;
    public final LinkDefaultSharePackage linkPackage;
    public final String eventType;

    public LinkShareEmitter(ObjectRef<String> kotlinref, LinkDefaultSharePackage linkPackage, String str) {
        this.labelRef = kotlinref;
        this.linkPackage = linkPackage;
        this.eventType = str;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        // The label comes from the ref at call time, so any later change to its element is what is
        // emitted.
        emitter.onSuccess(new ShareInfoWithType(labelRef.element, linkPackage.title, eventType));
    }
}
