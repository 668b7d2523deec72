package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AssetListUtilsTest {
    private fun item(id: String) = AssetItem(Asset().apply { asset_id = id }, false, 0, 0)

    @Test
    fun aRefreshedTemplateListStartsWithTheOldOneByAssetId() {
        val refreshed = listOf(item("a"), item("b"), item("c"))
        assertTrue(refreshed.startsWith(listOf(item("a"), item("b"))))
        assertFalse(refreshed.startsWith(listOf(item("b"))))
        assertFalse(listOf(item("a")).startsWith(refreshed))
    }
}
