/*
 * Result callback that emits a ShareInfoWithType of the label held in a mutable ObjectRef, the
 * link package's title and the event type.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.LinkDefaultSharePackageV2;

public final class LinkDefaultShareEmitter<T> implements ResultCallback {
    public final ObjectRef<String> labelRef;
    public final LinkDefaultSharePackageV2 linkPackage;
    public final String eventType;

    public LinkDefaultShareEmitter(ObjectRef<String> kotlinref, LinkDefaultSharePackageV2 linkPackage, String str) {
        this.labelRef = kotlinref;
        this.linkPackage = linkPackage;
        this.eventType = str;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        // The ref's element is read here, so a label assigned after construction is the one that
        // gets emitted.
        emitter.onSuccess(new ShareInfoWithType(labelRef.element, linkPackage.title, eventType));
    }
}
