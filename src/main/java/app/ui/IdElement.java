/*
 * Base for display items that stand for an id rather than an element. reset does nothing. Index,
 * prompt source and media type are always null. Resolving throws IllegalStateException. All of
 * these are final, so subclasses cannot change them.
 */
package app.ui;

import kotlin.Pair;

public abstract class IdElement extends MixElementDisplayItem {

    public IdElement() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Integer getIndex() {
        return null;
    }

    @Override
    public final PromptSource getPromptSource() {
        return null;
    }

    @Override
    public final ContentType2 getMediaType() {
        return null;
    }

    @Override
    public final Object resolveElement(Continuation<? super Pair<SelectedElementData, ? extends EntryPage>> continuation) {
        throw new IllegalStateException("Id element used in element slot");
    }
}
