/*
 * Turns a list of VideoPublishEditModel items into ViewPager pages, each showing music info, a
 * square cover, the user's avatar and @id, and an optional title. LJJII inflates a page, creates
 * and caches a PageFragment2 for its position in holders, and binds it. destroyItem releases that
 * holder's editor, drops the cache entry and detaches the view. The firstBind flag is shared
 * across calls, so every page except the first one bound starts its editor immediately.
 */
package app.ui;

import Y.ACListenerS148S0100000_30;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicCardPagerAdapter extends PagerAdapter {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Function1<DraftEvent2, Unit> itemCallback;
    public final List<VideoPublishEditModel> models;
    /**
     * Holders keyed by position. LJJII creates an entry when one is absent and destroyItem removes
     * it, so a page recreated after destruction gets a fresh holder.
     */
    public final Map<Integer, PageFragment2> holders;
    /**
     * Read only when a holder is first created for a position, and may be null.
     */
    public UserInfo7 user;
    /**
     * Stays true until the first LJJII call finishes, whatever position that call bound.
     */
    public boolean firstBind;

    public MusicCardPagerAdapter(Context context, LifecycleOwner lifecycleOwner, Function1<? super DraftEvent2, Unit> callback) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.itemCallback = (Function1<DraftEvent2, Unit>) callback;
        this.models = new ArrayList<>();
        this.holders = new LinkedHashMap<>();
        this.firstBind = true;
    }

    @Override
    public final boolean isViewFromObject(View v, Object o) {
        return v == o;
    }

    @Override
    public final Object LJJII(int position, ViewGroup parent) {
        View view = ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.d4b, parent, false);
        parent.addView(view);

        // Reuses an existing holder, so instantiating the same position again does not build a
        // second one.
        if (!holders.containsKey(position)) {
            PageFragment2 holder = new PageFragment2(view, lifecycleOwner, ListProtector.get(models, position),
                    user == null ? null : user, itemCallback);
            holders.put(position, holder);
        }

        PageFragment2 holder2 = (PageFragment2) ((LinkedHashMap) holders).get(position);
        if (holder2 != null) {
            // Captured here because firstBind is cleared at the end of this method.
            boolean isFirst = firstBind;
            ViewUtils5.setViewClickListener(holder2.clickArea, new ACListenerS148S0100000_30(holder2, 144));

            TextView musicInfoText = holder2.musicInfoText;
            VideoPublishEditModel editModel = holder2.model;
            Context ctx = holder2.itemView.getContext();
            UserInfo7 userInfo = holder2.user;
            MusicObject music = editModel.creativeModel.musicBuzModel.music;
            String musicTitle;
            // Falls back to a string resource when there is no music or the music has no name.
            if (music == null || (musicTitle = music.musicName) == null) {
                musicTitle = ctx.getResources().getString(R.string.m8e);
            }
            MusicObject music2 = editModel.creativeModel.musicBuzModel.music;
            String authorName;
            // Uses the music's author first, then the holder user's unique id, and otherwise an
            // empty string.
            if (music2 == null || (authorName = music2.authorName) == null) {
                if (userInfo != null) {
                    authorName = userInfo.getUniqueId();
                } else {
                    authorName = "";
                }
            }
            // Joins title and author with a hyphen. For example, music named Song with no author
            // and user id amy gives Song-amy, and with no user gives Song-.
            CharSequence text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(musicTitle).append('-').append(authorName));
            musicInfoText.setText(text);

            MusicObject coverMusic = holder2.model.creativeModel.musicBuzModel.music;
            ImageUrlModel musicCoverUrl = ImageUrlModelsKt.toImageUrlModel(coverMusic != null ? coverMusic.coverThumb : null);

            ImageRequestBuilder request = ImageRequestFactory4.fromUrlModel(musicCoverUrl);
            // Width and height are both 27dp converted to pixels, so the cover is requested as a
            // square.
            int coverWidthPx = DensityUtils9.dpToPx(27.0);
            int coverHeightPx = DensityUtils9.dpToPx(27.0);
            request.overrideWidth = coverWidthPx;
            request.overrideHeight = coverHeightPx;
            request.retryOnError = true;
            request.target = holder2.coverView;
            ViewUtils5.loadImage(request);

            holder2.bindCover();

            UrlModel avatarUrl = holder2.user.getAvatarMedium();
            ImageLoader10.bindAvatar(holder2.avatarView, avatarUrl);

            CharSequence uniqueIdText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('@').append(holder2.user.getUniqueId()));
            holder2.uniqueIdText.setText(uniqueIdText);

            String title = holder2.model.getTitle();
            // Shows and fills the title view only for a non-empty title, and otherwise leaves it
            // as it was.
            if (!TextUtils.isEmpty(title)) {
                ViewUtils5.setVisibilityIfNeeded(holder2.titleView, View.VISIBLE);
                holder2.titleView.setText(holder2.model.getTitle());
            }

            // Skipped only for the very first page this adapter binds.
            if (!isFirst) {
                holder2.getEditor().start();
            }
        }

        // Cleared even when no holder was found, so only the first call ever sees true.
        firstBind = false;
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup parent, int position, Object object) {
        // Releases the holder's editor and drops the holder, so the next LJJII for this position
        // builds a new one.
        if (holders.containsKey(position)) {
            PageFragment2 holder = (PageFragment2) ((LinkedHashMap) holders).get(position);
            if (holder != null) {
                BaseStickerEditor editor = holder.getEditor();
                if (editor != null) {
                    editor.release();
                }
            }
            holders.remove(position);
        }
        // The view is detached whether or not a holder was cached.
        ViewUtils5.detachView((View) object, parent);
    }

    @Override
    public final int getCount() {
        // The page count follows the size of the models list.
        return models.size();
    }

    /**
     * Returns null when no holder is cached for position.
     */
    public final PageFragment2 getHolder(int position) {
        return (PageFragment2) ((LinkedHashMap) holders).get(position);
    }

}
