/*
 * AsrDisplayState singleton chosen for INIT status while the comment is fetching.
 */
package app.ui;

public final class FetchingState extends AsrDisplayState {
    public static final FetchingState INSTANCE = new FetchingState();
}
