/*
 * The base for a page section: it builds its cells and forwards events and change notices to a
 * listener. The listener is held through a WeakReference, so the section never keeps it alive.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ComponentSection {
    public WeakReference<SectionListener> listener;

    /**
     * Replaces any earlier listener. Only a weak reference is kept, so the caller must hold the
     * listener strongly elsewhere.
     */
    public void attachListener(SectionListener callback) {
        this.listener = new WeakReference<>(callback);
    }

    public abstract List<PrivacyCell> createItems(Context context);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Drops the event silently when no listener was attached or the listener has been collected;
     * notifyUpdate follows the same rule.
     */
    public final void dispatchEvent(PrivacyEvent privacyEvent) {
        WeakReference<SectionListener> weakReference = this.listener;
        if (weakReference != null) {
            SectionListener callback = weakReference.get();
            if (callback != null) {
                callback.onEvent(privacyEvent);
            }
        }
    }

    public final void notifyUpdate() {
        WeakReference<SectionListener> weakReference = this.listener;
        if (weakReference != null) {
            SectionListener callback = weakReference.get();
            if (callback != null) {
                callback.notifyChanged();
            }
        }
    }

    /**
     * For a TextValueOptional, fallbackResolver is invoked first with this section and the
     * context, and the value's own resolve is used if that throws. A null textValue fails the
     * instanceof test, reaches resolve and throws NullPointerException.
     */
    public final CharSequence resolveText(TextValue textValue, Context context) {
        if (!(textValue instanceof TextValueOptional)) {
            return textValue.resolve(context);
        }
        TextValueOptional textValueOptional = (TextValueOptional) textValue;
        try {
            return (CharSequence) textValueOptional.fallbackResolver.invoke(this, context);
        } catch (Exception e) {
            return textValueOptional.resolve(context);
        }
    }
}
