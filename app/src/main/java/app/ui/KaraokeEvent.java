package app.ui;

/** An event of the karaoke panel that its view model sends to the views: song list, player, lyrics and search changes. */
public abstract class KaraokeEvent {
}
