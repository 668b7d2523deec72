/*
 * Holds a replaceable list of gift pages, which starts out empty.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftPage

data class GiftPagesData(
	var currentGiftPages: List<GiftPage> = emptyList()
)
