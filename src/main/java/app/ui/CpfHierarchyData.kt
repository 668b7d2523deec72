/*
 * Holds CPF entry parameters together with an optional continuation meant to receive the chosen
 * identity option.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption

data class CpfHierarchyData(val cpfEnterParams: CpfEnterParams, val continuation: CancellableContinuation3<IdentityInfoOption>?) : HierarchyData
