/*
 * LinearLayout that inflates a layout containing one CellView and forwards the title, icon,
 * subtitle, label text and click handling to it. Title and label text are also cached in fields,
 * so their getters return the last value set, while the subtitle is read back from the cell. Label
 * text is written into whatever accessory the cell currently holds, and setOnClickListener
 * replaces that accessory.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Objects;

public class LabelCellView extends LinearLayout {
    public String labelText;
    public final View mRootView;
    public final IAVPublishService publishService;
    public String title;
    public final CellView textCell;

    /**
     * Resolves the string resource and applies the same style code 42 as the String overload, so
     * both overloads render titles alike.
     */
    public final void setTitle(int i) {
        String string = getContext().getString(i);
        this.title = string;
        SpannableText spannableText = new SpannableText(string);
        spannableText.setStyle(42);
        this.textCell.setTitle(spannableText);
    }

    public final void setTitle(String str) {
        this.title = str;
        SpannableText spannableText = new SpannableText(str);
        spannableText.setStyle(42);
        this.textCell.setTitle(spannableText);
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The icon colour comes from a theme attribute, and the given resource supplies the icon.
     */
    public final void setLeftTuxIcon(int i) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.colorAttr = R.attr.a0r;
        iconDrawableBuilder.iconRes = i;
        this.textCell.setIcon(iconDrawableBuilder);
    }

    public final void setSubtitle(CharSequence charSequence) {
        this.textCell.setSubtitle(charSequence);
    }

    public final CharSequence getSubtitle() {
        return this.textCell.getSubtitle();
    }

    /**
     * The cell's accessory must already be an AccessoryBuilder: a null accessory throws
     * NullPointerException and any other type fails the cast.
     */
    public final void setLabelText(String str) {
        this.labelText = str;
        AccessoryBuilder accessory = (AccessoryBuilder) this.textCell.getAccessory();
        Objects.requireNonNull(accessory);
        accessory.setLabelText(this.labelText);
    }

    public final String getLabelText() {
        return this.labelText;
    }

    public final void setEnable(boolean z) {
    }

    public LabelCellView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The third argument is not used, and 0 is always passed to LinearLayout. textCell is looked
     * up after inflation, so the view id must exist in that layout.
     */
    public LabelCellView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        this.publishService = ((IExternalService) ServiceManager.get().getService(IExternalService.class)).publishService();
        this.mRootView = ViewUtils.inflate(R.layout.rb, ViewUtils.getLayoutInflater(context), this);
        this.textCell = (CellView) findViewById(R.id.wwl);
    }

    public final CellView getTextCell() {
        return this.textCell;
    }

    public final View getMRootView() {
        return this.mRootView;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        AccessoryBuilder accessoryBuilder = new AccessoryBuilder(getContext(), null);
        accessoryBuilder.setOnClickListener(onClickListener);
        this.textCell.setAccessory(accessoryBuilder);
    }
}
