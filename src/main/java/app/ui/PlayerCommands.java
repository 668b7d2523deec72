/*
 * Reacts to a player position change by running one of sixteen bodies chosen by kind, each casting
 * target to its own type. Kind 0 pauses an EditPlayer, kind 15 runs a Function0, and kind 14
 * restarts and shows a text-sticker texture view. The remaining kinds unmute the player reached
 * through a SmartTrimFragment, PlaybackPanel, VideoAdjustPanel, TrimSession or
 * RetouchPanelPresenter. No body reads the position argument.
 */
package app.ui;

import android.view.TextureView;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment;

import kotlin.jvm.functions.Function0;

public class PlayerCommands implements PositionListener {
    // selects which body onPositionChanged runs
    public final int kind;
    /**
     * Set once at construction and cast on every callback, so it must match the type that kind's
     * body expects.
     */
    public Object target;
    public PlayerCommands(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes false to pause on every position change.
     */
    public static final void pausePlayer(PlayerCommands commands, int position) {
        ((EditPlayer)commands.target).pause(false);
    }

    /**
     * Kinds 1, 2, 4 and 5 run this same null-guarded body: a missing editor context or player
     * leaves the call without effect.
     */
    public static final void muteTrimPlayer(PlayerCommands commands, int position) {
        EditorContext2 context = ((SmartTrimFragment)commands.target).maskCallbacks;
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    /**
     * Kinds 9 to 12 have no null checks, so the TrimSession's editorContext and its player must
     * both be non-null or the call throws a NullPointerException.
     */
    public static final void muteEditorPreview(PlayerCommands commands, int position) {
        ((TrimSession)commands.target).editorContext.getPlayer().setMuted(false);
    }

    public static final void muteEditorSegment(PlayerCommands commands, int position) {
        ((TrimSession)commands.target).editorContext.getPlayer().setMuted(false);
    }

    public static final void muteEditorTrack(PlayerCommands commands, int position) {
        ((TrimSession)commands.target).editorContext.getPlayer().setMuted(false);
    }

    public static final void muteFragmentPlayer(PlayerCommands commands, int position) {
        EditorContext2 context = ((RetouchPanelPresenter)commands.target).getPlayerComponent();
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    /**
     * Stops and then restarts the sticker preview, and makes the texture view visible and fully
     * opaque.
     */
    public static final void showTextureView(PlayerCommands commands, int position) {
        TextureView textureView = ((TextStickerPlayer)commands.target).textureView;
        // A texture view set to GONE (8) ends the call before any playback change. A null texture
        // view does not stop the playback steps that follow.
        if (textureView != null && textureView.getVisibility() == 8) {
            return;
        }
        // Stop runs before play, so the preview restarts from whatever state stop leaves rather
        // than continuing.
        PlayerSession3 session = ((TextStickerPlayer)commands.target).player;
        if (session != null) {
            StickerPreviewPlayer controller = session.getPlaybackController();
            if (controller != null) {
                controller.stop();
            }
        }

        session = ((TextStickerPlayer)commands.target).player;
        if (session != null) {
            StickerPreviewPlayer controller = session.getPlaybackController();
            if (controller != null) {
                controller.play();
            }
        }

        // Visibility 0 is VISIBLE, and alpha is then set to 1.0 so a view left transparent earlier
        // is shown.
        textureView = ((TextStickerPlayer)commands.target).textureView;
        if (textureView != null) {
            ViewUtils5.setVisibility(textureView, 0);
        }

        textureView = ((TextStickerPlayer)commands.target).textureView;
        if (textureView != null) {
            ViewUtils5.setAlpha(1.0F, textureView);
        }

    }

    /**
     * The target must be a Function0 for kind 15; its return value is ignored.
     */
    public static final void runCallback(PlayerCommands commands, int position) {
        ((Function0)commands.target).invoke();
    }

    public static final void muteTrimTrack(PlayerCommands commands, int position) {
        EditorContext2 context = ((SmartTrimFragment)commands.target).maskCallbacks;
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    /**
     * Reaches the player through the panel's player component, with the same null guards as the
     * trim variants.
     */
    public static final void mutePanelPlayer(PlayerCommands commands, int position) {
        EditorContext2 context = ((PlaybackPanel)commands.target).getPlayerComponent();
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    public static final void muteTrimSegment(PlayerCommands commands, int position) {
        EditorContext2 context = ((SmartTrimFragment)commands.target).maskCallbacks;
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    public static final void muteTrimPreview(PlayerCommands commands, int position) {
        EditorContext2 context = ((SmartTrimFragment)commands.target).maskCallbacks;
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    /**
     * Kinds 6, 7 and 8 run this identical body against a VideoAdjustPanel.
     */
    public static final void muteCurrentPlayer(PlayerCommands commands, int position) {
        EditorContext2 context = ((VideoAdjustPanel)commands.target).getPlayerComponent();
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    public static final void muteCurrentSegment(PlayerCommands commands, int position) {
        EditorContext2 context = ((VideoAdjustPanel)commands.target).getPlayerComponent();
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    public static final void muteCurrentTrack(PlayerCommands commands, int position) {
        EditorContext2 context = ((VideoAdjustPanel)commands.target).getPlayerComponent();
        if (context != null) {
            EditPlayer player = context.getPlayer();
            if (player != null) {
                player.setMuted(false);
            }
        }

    }

    public static final void muteEditorPlayer(PlayerCommands commands, int position) {
        ((TrimSession)commands.target).editorContext.getPlayer().setMuted(false);
    }

    /**
     * The position is passed through unchanged, and any kind outside 0 to 15 does nothing.
     */
    @Override
    public final void onPositionChanged(int i) {
        switch (kind){
            case 0:
                pausePlayer(this,i);
                break;
            case 1:
                muteTrimPlayer(this,i);
                break;
            case 2:
                muteTrimTrack(this,i);
                break;
            case 3:
                mutePanelPlayer(this,i);
                break;
            case 4:
                muteTrimSegment(this,i);
                break;
            case 5:
                muteTrimPreview(this,i);
                break;
            case 6:
                muteCurrentPlayer(this,i);
                break;
            case 7:
                muteCurrentSegment(this,i);
                break;
            case 8:
                muteCurrentTrack(this,i);
                break;
            case 9:
                muteEditorPlayer(this,i);
                break;
            case 10:
                muteEditorPreview(this,i);
                break;
            case 11:
                muteEditorSegment(this,i);
                break;
            case 12:
                muteEditorTrack(this,i);
                break;
            case 13:
                muteFragmentPlayer(this,i);
                break;
            case 14:
                showTextureView(this,i);
                break;
            case 15:
                runCallback(this,i);
                break;
        }
    }
}
