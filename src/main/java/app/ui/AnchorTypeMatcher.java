/*
 * Predicate over anchor structs that is true when a struct's type equals the owner's type, with
 * owner.type() read on every call; a null struct throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class AnchorTypeMatcher extends Lambda implements Function1<AnchorCommonStruct, Boolean> {

    public final AnchorTypeOwner owner;

    public AnchorTypeMatcher(AnchorTypeOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Boolean invoke(AnchorCommonStruct common) {
        return common.getType() == this.owner.type();
    }
}
