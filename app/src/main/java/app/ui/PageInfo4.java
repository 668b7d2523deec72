package app.ui;

/** A page of the feed's player list, as the list hands it to its page callbacks. */
public class PageInfo4 {
}
