/*
 * Implements a Kotlin property reference for a sticker model's alpha; the shared INSTANCE reads it
 * through get, which casts the argument to BaseStickerModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BaseStickerAlphaProperty extends PropertyReference1Impl
{
    public static final BaseStickerAlphaProperty INSTANCE = new BaseStickerAlphaProperty();

    @Override
    public final Object get(Object obj)
    {
        return ((BaseStickerModel) obj).getAlpha();
    }

    public BaseStickerAlphaProperty()
    {
        // The descriptor "getAlpha()F" names a getter returning float.
        super(BaseStickerModel.class, "alpha", "getAlpha()F", 0);
    }
}
