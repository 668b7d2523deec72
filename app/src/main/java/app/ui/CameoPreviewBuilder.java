/*
 * Collects the settings for a cameo preview: a creator-mode flag, a create-post flag, and
 * callbacks for creating a post and deleting the cameo. The chaining methods assign one field and
 * return this, so calls can be strung together. The set methods assign without returning anything.
 * build returns the same instance, so later changes to it stay visible to whoever holds the
 * result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameoPreviewBuilder implements SelfBuilder
{
    /**
     * Both flags start false and both callbacks start null until set.
     */
    public boolean creatorMode;
    public boolean enableCreatePost;
    public Function0<Unit> onClickCreatePost;
    public Function0<Unit> onClickDeleteCameo;

    @Override
    public CameoPreviewBuilder build()
    {
        return this;
    }

    public final boolean getEnableCreatePost()
    {
        return enableCreatePost;
    }

    public final Function0<Unit> getOnClickCreatePost()
    {
        return onClickCreatePost;
    }

    public final Function0<Unit> getOnClickDeleteCameo()
    {
        return onClickDeleteCameo;
    }

    public final boolean isCreatorMode()
    {
        return creatorMode;
    }

    public final CameoPreviewBuilder enableCreatePost(boolean flag)
    {
        enableCreatePost = flag;
        return this;
    }

    /**
     * This has the same name as the no-argument getter above and is told apart only by its boolean
     * parameter; this one writes creatorMode and returns this for chaining.
     */
    public final CameoPreviewBuilder isCreatorMode(boolean flag)
    {
        creatorMode = flag;
        return this;
    }

    public final CameoPreviewBuilder onClickCreatePost(Function0<Unit> function0)
    {
        onClickCreatePost = function0;
        return this;
    }

    public final CameoPreviewBuilder onClickDeleteCameo(Function0<Unit> function0)
    {
        onClickDeleteCameo = function0;
        return this;
    }

    public final void setCreatorMode(boolean flag)
    {
        creatorMode = flag;
    }

    public final void setEnableCreatePost(boolean flag)
    {
        enableCreatePost = flag;
    }

    public final void setOnClickCreatePost(Function0<Unit> function0)
    {
        onClickCreatePost = function0;
    }

    public final void setOnClickDeleteCameo(Function0<Unit> function0)
    {
        onClickDeleteCameo = function0;
    }
}
