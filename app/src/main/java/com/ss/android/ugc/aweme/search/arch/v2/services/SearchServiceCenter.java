package com.ss.android.ugc.aweme.search.arch.v2.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Map;

/**
 * The abilities that the search result cards give their list and pages, each found by its type in
 * the card's ability node. A card takes only the calls that it serves; each of the others does
 * nothing by default.
 */
public final class SearchServiceCenter {
    private SearchServiceCenter() {
    }

    /** A card's video or live preview that plays by itself while the list shows it. */
    public interface AutoPlayAbility {
        default void autoPlay(boolean play) {
        }

        default void pauseAll() {
        }

        default void resumeAll() {
        }

        default void stopAll() {
        }

        default boolean isPlaying() {
            return false;
        }

        default boolean isAutoPlayEnabled() {
            return false;
        }

        /** Whether enough of the card is on screen to play. */
        default boolean checkVisible() {
            return false;
        }

        default View getCoverView() {
            return null;
        }

        /** The view whose share on screen decides whether the card plays. */
        default View getDetectView() {
            return null;
        }

        default View getPlayerView() {
            return null;
        }
    }

    /** What every card gives: its view holder in the list. */
    public interface CardCommonAbility {
        default RecyclerView.ViewHolder getViewHolder() {
            return null;
        }
    }

    /** The card's event log parameters: those set for its show events, and its extra ones. */
    public interface MobAbility {
        default void setTrackParams(Map<String, ?> params) {
        }

        default Map<String, String> getExtraParams() {
            return Collections.emptyMap();
        }
    }

    /** Opens what a card leads to; the card says whether it can. */
    public interface NavigateAbility {
        default boolean isNavigable() {
            return false;
        }
    }

    /** The list adapter's control of its cards. */
    public interface AdapterControlAbility {
    }

    /** The list that shows the cards. */
    public interface RecyclerViewAbility {
        default RecyclerView getRecyclerView() {
            return null;
        }
    }
}
