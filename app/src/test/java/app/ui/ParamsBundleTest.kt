package app.ui

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParamsBundleTest {
    @Test
    fun aRestoredBundleStartsEmptyAndTakesNewParams() {
        val bundle = ParamsBundle()
        bundle.put("from", "feed")
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(bundle) } }
        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as ParamsBundle
        assertNull(restored.get<String>("from"))
        restored.put("from", "search")
        assertEquals("search", restored.get<String>("from"))
    }
}
