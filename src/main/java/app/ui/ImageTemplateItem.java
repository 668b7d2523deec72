/*
 * Read-only view of one image template for a diffable list: its id, title, picture URL, assets,
 * tags, an optional type and the action to run on click. The type is a boxed Integer, so it can be
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ImageTemplateItem extends DiffItem2 {

    public abstract Function0<Unit> getOnClickAction();

    public abstract List<CreativeTemplateAsset> getAssets();

    public abstract String getTitle();

    public abstract String getId();

    public abstract String getPicUrl();

    public abstract List<CreativeTemplateTag> getTags();

    public abstract Integer getType();

}
