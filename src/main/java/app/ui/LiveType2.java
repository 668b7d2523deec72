/*
 * Enumerates two live pusher types, Stage and Game, with no extra data.
 */
package app.ui;

public enum LiveType2 {
    VeLivePusherLiveType_Stage,
    VeLivePusherLiveType_Game;

    LiveType2() {
    }
}
