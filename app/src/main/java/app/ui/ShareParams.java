package app.ui;

/**
 * What an interactive sticker shown over a shared item knows of it: the player of the sticker's
 * media, the user that a reply sticker answers, and the place key of a place sticker.
 */
public class ShareParams {
    public StickerPlayer stickerPlayer;
    public String replyUserId;
    public String poiKey;
}
