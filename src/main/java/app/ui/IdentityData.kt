/*
 * Holds an identity info panel with an optional continuation for the chosen option, plus nullable
 * fill type, invalid hint, trigger event and address flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel

data class IdentityData(val identityInfoPanel: IdentityInfoPanel, val continuation: CancellableContinuation3<IdentityInfoOption>?, val fillType: String?, val invalidHint: String?, val triggerEvent: String?, val hasAddress: Boolean?) : HierarchyData
