/*
 * Page controller that shows, in one TuxTextView, the text of the first section that provides
 * non-empty text, and hides the view otherwise. onViewCreated stores the context and text view
 * that setSections needs, so setSections does nothing before it runs. bindPage separately marks
 * every DismissablePageItem model as not dismissable. The other lifecycle callbacks are empty.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class NoticeTextPage implements PageController2 {

    public Context context;

    public TuxTextView textView;

    @Override
    public final void setSections(List<? extends ComponentSection> sections) {

        final Context context = this.context;

        // Without a context no text can be resolved, and control falls through to the hiding step
        // below.
        if (context != null) {
            final Iterator<? extends ComponentSection> iterator = sections.iterator();

            while (iterator.hasNext()) {
                final ComponentSection next = iterator.next();

                if ((next instanceof TextProvider3)) {
                    CharSequence text = ((TextProvider3) next).getText(context, null);

                    // A null text is treated as empty, so that section is skipped.
                    if (text == null) {
                        text = "";
                    }

                    // 显示第一个非空文本
                    if (text.length() > 0) {

                        final TuxTextView tuxTextView = this.textView;

                        if (tuxTextView != null) {
                            // 0 is the value of View.VISIBLE; the method returns right after, so
                            // later sections are ignored.
                            ViewUtils5.updateVisibility(tuxTextView, 0);
                        }

                        final TextView textView = this.textView;

                        if (textView != null) {
                            textView.setText(text);
                        }
                        return;
                    }
                }
            }

        }

        final TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            // Reached when there is no context or no TextProvider3 section yields text; 8 is the
            // value of View.GONE.
            ViewUtils5.updateVisibility(tuxTextView, 8);
        }
    }

    @Override
    public final void bindPage(PageConfig7 bindData, Bundle bundle, Bundle bundle2) {
        if (bindData != null && bindData.models != null) {
            // Unlike PrivacyItemsContainer, which changes only the first match, this loop sets
            // every DismissablePageItem model to not dismissable.
            for (BaseFilterItem model : bindData.models) {
                if ((model instanceof DismissablePageItem)) {
                    ((DismissablePageItem) model).dismissable = false;
                }
            }
        }
    }

    @Override
    public final void onPageDestroy() {}

    @Override
    public final void onPageStop() {}

    @Override
    public final void attachContext(Context context, ViewModelStoreOwner lifecycleOwner) {}

    @Override
    public final void onPageStart() {}

    @Override
    public final void onResumePage() {}

    @Override
    public final void onPagePause() {}

    @Override
    public final void onSaveInstanceState(Bundle outState) {}

    @Override
    public final void attachListener(HostActivity host) {}

    @Override
    public final void onViewCreated(View view) {
        this.context = view.getContext();
        this.textView = (TuxTextView) view.findViewById(R.id.xoo);
    }
}
