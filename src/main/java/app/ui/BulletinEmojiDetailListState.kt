/*
 * List state for BulletinEmojiDetailItem rows, with a separate load state that starts at LOADING.
 */
package app.ui

data class BulletinEmojiDetailListState(
    override val listState: AssemblerListState<BulletinEmojiDetailItem> = AssemblerListState(),
    val listLoadState: LoadState = LoadState.LOADING,
) : ExtendedListContract<BulletinEmojiDetailListState, BulletinEmojiDetailItem>
