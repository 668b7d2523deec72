package com.ss.android.ugc.aweme.feed.assem.music;

import android.view.View;

import app.ui.MusicTitleClickListener2;
import app.ui.MusicTitleTapListener;
import app.ui.MusicTitleVisibilityAction;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.reflect.KProperty;

/**
 * The music title of a feed video: the music note view and the title below the video, in one slot
 * of the item. Its handlers show and hide the title as the page is selected or the player asks,
 * refresh it when the music changes, and pass clicks on it to the page.
 */
public class VideoMusicTitleAssem extends ReusedUISlotAssem<VideoItemParams> {
    /** The assem's delegated properties, read by its handlers before they touch the title. */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    /** Whether the title should show; cleared by a reset, set as the page asks. */
    public boolean titleVisible = true;

    /** What a click on the note or the title opens; set by the page that holds the slot. */
    public View.OnClickListener titleClickListener;

    private final TitleController titleController = new TitleController(this);
    private View musicNoteView;
    private boolean pageSelected;

    @Override
    public void onContentViewAttached(View view) {
        super.onContentViewAttached(view);
        musicNoteView = view.findViewById(R.id.music_note_view);
        view.setOnClickListener(new MusicTitleClickListener2(this));
        if (musicNoteView != null) {
            musicNoteView.setOnClickListener(new MusicTitleTapListener(this));
        }
    }

    public View getMusicNoteView() {
        return musicNoteView;
    }

    public TitleController getTitleController() {
        return titleController;
    }

    public boolean isPageSelected() {
        return pageSelected;
    }

    /** Passes a click on the note or the title to the page's listener. */
    public void handleClick(View view) {
        if (titleClickListener != null) {
            titleClickListener.onClick(view);
        }
    }

    /** Sets one visibility on the note view and the title. */
    public void io(int visibility) {
        new MusicTitleVisibilityAction(this, visibility).invoke();
    }

    public void onPageSelected() {
        pageSelected = true;
    }

    /** Shows or hides the title, and keeps what it is now. */
    public void updateTitleVisibility(boolean visible) {
        titleVisible = visible;
        if (visible) {
            titleController.showTitle();
        } else {
            titleController.hideTitle();
        }
    }

    /** Shows the title again as it stands, after its music changed. */
    public void updateMusicTitle() {
        updateTitleVisibility(titleVisible);
    }

    /** Shows and hides the title view of its assem. */
    public static final class TitleController {
        private final VideoMusicTitleAssem assem;

        TitleController(VideoMusicTitleAssem assem) {
            this.assem = assem;
        }

        public void showTitle() {
            View contentView = assem.getContentView();
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }

        public void hideTitle() {
            View contentView = assem.getContentView();
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
    }
}
