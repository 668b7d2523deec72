/*
 * A popup navigation callback that ties a page record to the popup fragment and restores the
 * previous record afterwards. For most fragments, onDetachFragment calls bindPageRecord, which
 * fills the three record fields. For a TuxSheet, it relies instead on a lifecycle callback that
 * onAttachFragment registers on the sheet's child fragment manager. onRestoreRecord reads the
 * fields to reinstate a current record, and onNavigate clears them together with the manager's
 * current record. Failure handling only reports and leaves records alone.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 为弹窗页面绑定页面记录，弹窗关闭时恢复原来的页面记录。
 */
class FragmentPopupCallback(
    private val listener: OverlayTrackListener?,
    private val schema: String,
    private val fragment: Fragment
) : MixNavigationCallback {

    /**
     * The pending record captured at bind time. It becomes the bound record's parent, and
     * onRestoreRecord makes it current when no record was bound.
     */
    private var pageRecord: PageRecord? = null
    /**
     * These two fields are set together, and only when bindPageRecord finds or creates a record,
     * so they are either both null or both non-null.
     */
    private var closestRecord: PageRecord? = null
    private var recordRequestKey: String? = null

    override fun onNavigate(key: String, source: String?) {
        DeeplinkHandler.setPendingSchema(null)
        DeeplinkHandler.setPendingFlag(false)
        pageRecord = null
        closestRecord = null
        recordRequestKey = null
        // Drops the manager's current record as well, so nothing bound to this popup outlives the
        // navigation.
        PageRecordManager.setCurrentRecord(null)
        listener?.reportPopupDestroy(key, source, false)
        fragment.onResume()
    }

    override fun onAttachFragment(forward: Fragment) {
        if (forward is TuxSheet) {
            // Passing false limits the callbacks to direct children of the sheet's child fragment
            // manager, not nested fragments.
            forward.childFragmentManager.registerFragmentLifecycleCallbacks(SheetLifecycleCallbacks(this, forward), false)
        }
    }

    override fun onNavigateFail(key: String, source: String?) {
        listener?.reportPopupFail(key, source, false)
        (pluggableSpi(IMallLandingPerfTracker::class.java) as IMallLandingPerfTracker?)?.let { it.onLandingFailed(null, schema) }
    }

    override fun onRestoreRecord() {
        val key = recordRequestKey
        val record = closestRecord
        // Without a bound record, the captured pending record is restored instead; that record may
        // itself be null.
        if (key == null || record == null) {
            PageRecordManager.setCurrentRecord(pageRecord)
            return
        }
        // If the map entry under the key was replaced or removed in the meantime, the bound record
        // is put back so later lookups by that key find it.
        if (PageRecordManager.findRecord(key) != record) {
            PageRecordManager.getRecordMap()[key] = record
        }
        PageRecordManager.setCurrentRecord(record)
        PageRecordManager.setLastRecord(record)
    }

    override fun onDetachFragment(fragment: Fragment) {
        when (fragment) {
            // TuxSheet 的页面记录在 onAttachFragment 注册的回调中绑定
            is TuxSheet -> {
            }
            is SparkPopup -> {
                bindPageRecord(fragment)
            }
            else -> {
                bindPageRecord(fragment)
                // Unexpected fragment types still get a record bound, and their class is reported
                // for diagnosis.
                ErrorReporter22.report("EcUgShopTabPopupManager, fragment's type error: ${fragment.javaClass}, schema: $schema")
            }
        }
    }

    fun bindPageRecord(fragment: Fragment) {
        // The key is the fragment's hash code as a string, the same key onRestoreRecord later uses
        // to re-register the record.
        val key = fragment.hashCode().toString()
        var found = PageRecordManager.findRecord(key)
        if (found == null) {
            // A new record is created from the fragment's view only when the view exists; with no
            // view, nothing can be bound.
            val view = fragment.view
            found = if (view != null) {
                PageRecordManager.createRecord(view, null)
            } else {
                null
            }
        }
        // The pending record is read before it is cleared so that it can serve as the parent.
        val pending = PageRecordManager.getPendingRecord()
        pageRecord = pending
        if (found != null) {
            recordRequestKey = key
            closestRecord = found
            found.setParent(pending)
            // Pending is consumed here; it lives on only as the bound record's parent and as
            // pageRecord.
            PageRecordManager.setPendingRecord(null)
            PageRecordManager.setCurrentRecord(found)
        } else {
            // With no record to bind, the pending record becomes current and also stays pending.
            PageRecordManager.setCurrentRecord(pending)
            ErrorReporter22.report("EcUgShopTabPopupManager, pageRecord is null, ${fragment.javaClass}, schema:$schema")
        }
    }
}
