/*
 * Implements the header contract on a HeaderLayout it creates itself, finding each child by
 * resource id on every call rather than caching it. Every setter does nothing before
 * createTitleView, after release clears the view, or when a child id is absent from the layout.
 * Titles and subtitles become visible once set; action labels are fixed English strings.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public class DefaultHeaderView implements HeaderContract {
    /**
     * The only state; release nulls it, dropping this header's reference to the layout.
     */
    public HeaderLayout view;

    @Override
    public final View createTitleView(Context context) {
        HeaderLayout headerLayout = new HeaderLayout(context);
        view = headerLayout;
        return headerLayout;
    }

    /**
     * Colours the title text only, the same view setTitle writes.
     */
    @Override
    public final void setTitleColor(int color) {
        View hostView = view;
        if (hostView != null) {
            TextView textView = hostView.findViewById(R.id.znl);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * The back icon's visibility is controlled here; setBackVisible below has no effect.
     */
    @Override
    public final void setBackIconVisible(boolean visible) {
        View hostView = view;
        if (hostView != null) {
            ImageView imageView = hostView.findViewById(R.id.ku8);
            if (imageView != null) {
                ViewUtils5.setVisibility(visible ? 0 : 8, imageView);
            }
        }
    }

    /**
     * NONE hides the action text (8 is View.GONE); REPORT, COLLECT and SHARE show it (0 is
     * View.VISIBLE) with a fixed label. MORE changes nothing, so the view keeps whatever state an
     * earlier call left: after REPORT then MORE it still reads Report.
     */
    @Override
    public final void setActionType(NavBarType type) {
        TextView actionView = null;
        View hostView = view;
        if (hostView != null) {
            actionView = hostView.findViewById(R.id.cgc);
        }

        switch (type) {
            case TYPE_NONE:
                if (actionView == null) {
                    break;
                }
                ViewUtils5.setViewVisibility(actionView, 8);
                break;
            case TYPE_REPORT:
                if (actionView != null) {
                    ViewUtils5.setViewVisibility(actionView, 0);
                    actionView.setText("Report");
                    break;
                }
                break;
            case TYPE_COLLECT:
                if (actionView != null) {
                    ViewUtils5.setViewVisibility(actionView, 0);
                    actionView.setText("Collect");
                    break;
                }
                break;
            case TYPE_SHARE:
                if (actionView != null) {
                    ViewUtils5.setViewVisibility(actionView, 0);
                    actionView.setText("Share");
                }
                break;
            case TYPE_MORE:
                break;
        }
    }

    /**
     * Spans are lost: only the plain text reaches setSubTitle.
     */
    @Override
    public final void setSpannableSubTitle(SpannableString spannable) {
        setSubTitle(spannable.toString());
    }

    /**
     * Colours a separate background child, not the root layout.
     */
    @Override
    public final void setNavBarColor(int color) {
        View hostView = view;
        if (hostView != null) {
            View bgView = hostView.findViewById(R.id.xdn);
            if (bgView != null) {
                bgView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public final void setCloseAllVisible(boolean visible) {
        View hostView = view;
        if (hostView != null) {
            ImageView imageView = hostView.findViewById(R.id.kwt);
            if (imageView != null) {
                ViewUtils5.setVisibility(visible ? 0 : 8, imageView);
            }
        }
    }

    /**
     * Has no effect; use setBackIconVisible to toggle the back icon.
     */
    @Override
    public final void setBackVisible(boolean visible) {
    }

    /**
     * Not final, unlike the other setters, so a subclass can replace how the back click is wired.
     */
    @Override
    public void setBackClickListener(View.OnClickListener listener) {
        View hostView = view;
        if (hostView != null) {
            ImageView imageView = hostView.findViewById(R.id.ku8);
            if (imageView != null) {
                ViewUtils5.setClickListener(imageView, listener);
            }
        }
    }

    @Override
    public final void setCloseAllClickListener(View.OnClickListener listener) {
        View hostView = view;
        if (hostView != null) {
            ImageView imageView = hostView.findViewById(R.id.kwt);
            if (imageView != null) {
                ViewUtils5.setClickListener(imageView, listener);
            }
        }
    }

    /**
     * Setting any text, even an empty one, makes the subtitle visible; nothing in this class hides
     * it again.
     */
    @Override
    public final void setSubTitle(String text) {
        View hostView = view;
        if (hostView != null) {
            TextView textView = hostView.findViewById(R.id.zka);
            if (textView != null) {
                textView.setText(text);
                ViewUtils5.setViewVisibility(textView, 0);
            }
        }
    }

    /**
     * Likewise forces the title visible whenever text is set.
     */
    @Override
    public final void setTitle(String text) {
        View hostView = view;
        if (hostView != null) {
            TextView textView = hostView.findViewById(R.id.znl);
            if (textView != null) {
                textView.setText(text);
                ViewUtils5.setViewVisibility(textView, 0);
            }
        }
    }

    @Override
    public final void release() {
        view = null;
    }
}
