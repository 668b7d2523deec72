/*
 * Builds the detail popup for a declaration with PanelBuilder on the host activity: an icon, a
 * title, styled body text and one button. The body starts with one of three header strings, chosen
 * by which of declarationInfo's two names are non-empty. A link text follows the header and
 * carries a LinkSpan that is handed this task. After that comes one indented line for each name
 * that is present. createPanel returns null when there is no activity or fragment manager, and
 * getPriority reports 0 to ScenedStandardPopupTask.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.bytedance.tux.sheet.intro.TuxPanel;
import com.ss.android.ugc.tiktok.lite.R;

@PopupTag("content_disclosure_detail_sheet")
public final class DisclosureSheet extends ScenedStandardPopupTask {
    public final HostActivity activity;

    public final DeclarationInfo declarationInfo;

    public DisclosureSheet(HostActivity activity, DeclarationInfo declarationInfo, LifecycleOwnerSceneProvider sceneProvider) {
        super(sceneProvider);
        this.activity = activity;
        this.declarationInfo = declarationInfo;
    }

    @Override
    public final Object createPanel(PopupRequest request) {
        TuxPanel tuxPanel = null;
        // Without an activity or a fragment manager no panel is built, and the method returns
        // null.
        if (activity != null && activity.getSupportFragmentManager() != null) {
            PanelBuilder panelBuilder = new PanelBuilder();
            panelBuilder.dimBackground = true;
            panelBuilder.panelType = 2;
            DrawableBuilder drawableBuilder = new DrawableBuilder();
            drawableBuilder.drawableRes = R.drawable.ud;
            panelBuilder.icon = drawableBuilder.build(activity);
            panelBuilder.title = activity.getString(R.string.lxn);
            Context context = activity;
            CharSequence charSequence = "";
            if (context != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String linkText = context.getString(R.string.lxi);
                StringBuilder sb = new StringBuilder();
                String firstName = declarationInfo.firstName;
                String secondName = declarationInfo.secondName;
                String header = null;
                // There are three cases: only secondName present, only firstName present, or both
                // present. Each case picks its own header resource.
                if (firstName == null || firstName.length() <= 0) {
                    if (secondName != null && secondName.length() > 0) {
                        header = context.getString(R.string.lxm);
                    }
                } else if (secondName == null || secondName.length() <= 0) {
                    header = context.getString(R.string.lxl);
                } else {
                    header = context.getString(R.string.lxk);
                }
                // Without either name the content stays empty
                if (header != null) {
                    // The first body line is the header, a space, then linkText. For example, a
                    // 12-character header puts linkText at index 13.
                    sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(header).append(' ').append(linkText)));
                    boolean hasFirst = firstName != null && firstName.length() > 0;
                    boolean hasSecond = secondName != null && secondName.length() > 0;
                    // A name line is added only when its name is present. A lone "\n" comes first,
                    // and each name line then starts with "\n ", so a blank line separates the
                    // names from the header.
                    if (hasFirst || hasSecond) {
                        sb.append("\n");
                        if (hasFirst) {
                            String firstLine = activity.getString(R.string.lxg, firstName);
                            sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n ").append(firstLine)));
                        }
                        if (hasSecond) {
                            String secondLine = activity.getString(R.string.lxj, secondName);
                            sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("\n ").append(secondLine)));
                        }
                    }
                    spannableStringBuilder.append((CharSequence) sb);
                    // The link range covers the first occurrence of linkText in the built text.
                    // With the 12-character header above, a 4-character linkText spans 13 to 17.
                    int indexOf = sb.indexOf(linkText);
                    int length = linkText.length() + indexOf;
                    FontAttrSpan textSpan = new FontAttrSpan(41, false);
                    int textLength = sb.length();
                    try {
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. This span covers the whole
                        // text, and the two spans below are added afterwards over the link range
                        // only. If setSpan fails, the exception is ignored and the text is shown
                        // without that span.
                        spannableStringBuilder.setSpan(textSpan, 0, textLength, 18);
                    } catch (Throwable e) {
                    }
                    LinkSpan linkSpan = new LinkSpan(context, this, 1);
                    try {
                        spannableStringBuilder.setSpan(linkSpan, indexOf, length, 18);
                    } catch (Throwable e) {
                    }
                    FontAttrSpan linkFontSpan = new FontAttrSpan(42, false);
                    try {
                        spannableStringBuilder.setSpan(linkFontSpan, indexOf, length, 18);
                    } catch (Throwable e) {
                    }
                    charSequence = spannableStringBuilder;
                }
            }
            panelBuilder.content = charSequence;
            // The panel gets a single button, labelled from resources, with a null listener.
            panelBuilder.setButton(activity.getString(R.string.lxh), null);
            tuxPanel = panelBuilder.build().panel;
        }
        return tuxPanel;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
