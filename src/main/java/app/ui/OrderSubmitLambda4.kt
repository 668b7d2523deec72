/*
 * Bundles several one-argument callbacks in one class, chosen by kind, each reading the untyped
 * receiver plus the target and flag captured at construction. Kinds 0, 2 and 6 run one lookup:
 * given a DiscountInfo, they find the installment plan of the captured PaymentMethod whose
 * interest-fee promotion lists that discount source and return its tenure. Kind 1 either reports
 * an error or sets a loading state on the captured view model. Kinds 3, 4 and 5 return a copy of
 * an OrderSubmitState holding a privacy popup holder or a payment info, and any other kind returns
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.DiscountInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PrivacyPopup
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * kind selects the branch and target and flag are its inputs; each constructor pairs a payload
 * type with a kind, but nothing checks that the chosen kind's cast of target will succeed.
 */
class OrderSubmitLambda4 private constructor(val kind: Int) : LambdaBase(1), Function1<Any, Any?> {
    /**
     * PrivacyPopup for kind 3, PaymentMethod for kinds 0, 2 and 6, PaymentInfo for kinds 4 and 5,
     * OrderSubmitAssemViewModel for kind 1; a mismatched payload throws ClassCastException, and
     * kind 1 is the only branch whose cast rejects null.
     */
    var target: Any? = null
    /**
     * Its meaning differs by kind: a gate for the tenure lookup, a preload check and loading value
     * for kind 1, a value stored with the popup for kind 3, and the switch between a fresh marker
     * object and null for kinds 4 and 5.
     */
    var flag: Boolean = false

    constructor(payload: PrivacyPopup, flag: Boolean, kind: Int) : this(kind) {
        this.target = payload
        this.flag = flag
    }

    constructor(payload: PaymentMethod, flag: Boolean, kind: Int) : this(kind) {
        this.target = payload
        this.flag = flag
    }

    constructor(payload: PaymentInfo, flag: Boolean, kind: Int) : this(kind) {
        this.target = payload
        this.flag = flag
    }

    constructor(payload: OrderSubmitAssemViewModel, flag: Boolean, kind: Int) : this(kind) {
        this.target = payload
        this.flag = flag
    }

    /**
     * receiver is cast to DiscountInfo or OrderSubmitState depending on kind; a receiver of the
     * other type throws ClassCastException.
     */
    override fun invoke(receiver: Any): Any? {
        when (kind) {
            0 -> {
                // Tenure of the first installment plan whose promotion lists this discount source
                val rowData = receiver as DiscountInfo
                // With flag false the lookup is disabled and always answers null.
                if (!flag) {
                    return null
                }
                val discountSourceId = rowData.discountSourceId
                if (discountSourceId == null) {
                    return null
                }
                // A null method here, like a null discount source id above or a missing
                // installment or plan list below, ends the lookup with null.
                val method = target as PaymentMethod?
                if (method == null) {
                    return null
                }
                // installmentInfo takes precedence; only when it is null is one chosen from
                // installmentInfoList by ListUtils17.selectInstallment, and a null choice returns
                // null at once.
                var installment = method.installmentInfo
                if (installment == null) {
                    val installments = method.installmentInfoList
                    if (installments != null) {
                        val selected = ListUtils17.selectInstallment(installments)
                        if (selected == null) {
                            return null
                        }
                        installment = selected
                    } else {
                        installment = null
                    }
                }
                if (installment == null) {
                    return null
                }
                val plans = installment.installmentPlans
                if (plans == null) {
                    return null
                }
                // Plans are tried in list order; one with no promotion or a null or empty discount
                // list is skipped, and the first whose list holds an equal discountSourceId wins.
                // For plans A with sources [x] and B with [y, z], id z returns B's tenure and id w
                // returns null.
                var result: InstallmentPlan? = null
                val planIterator = plans.iterator()
                while (true) {
                    if (!planIterator.hasNext()) {
                        result = null
                        break
                    }
                    val candidate = planIterator.next()
                    val promotion = candidate.interestFeePromotion
                    if (promotion == null) {
                        continue
                    }
                    val discountList = promotion.discountInfoList
                    if (discountList == null) {
                        continue
                    }
                    if (discountList.isEmpty()) {
                        continue
                    }
                    var found = false
                    // The inner scan stops at the first equal id; Kotlin == compares the ids with
                    // equals, not by identity.
                    val innerIterator = discountList.iterator()
                    while (true) {
                        if (!innerIterator.hasNext()) {
                            break
                        }
                        val item = innerIterator.next()
                        if (item.discountSourceId == discountSourceId) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        result = candidate
                        break
                    }
                }
                // A matching plan with a null tenure also gives null, so a null result does not
                // tell a missing match from a missing tenure.
                return result?.tenure
            }
            1 -> {
                // The error is reported only when inPreloadFullData is exactly false and flag is
                // true; a true or null inPreloadFullData, or a false flag, sets a LoadingState
                // carrying flag on the view model.
                val orderState = receiver as OrderSubmitState
                if (orderState.inPreloadFullData == false && flag) {
                    ErrorReporter12.report(
                        ErrorCode12.ERR91,
                        null,
                        null
                    )
                } else {
                    (target as OrderSubmitAssemViewModel).setState(LoadingState(flag, 4))
                }
                return Unit
            }
            // Kind 2 repeats the kind 0 lookup step for step, so a change to the matching rule
            // must be made in kinds 0, 2 and 6 alike to keep them in agreement.
            2 -> {
                // Tenure of the first installment plan whose promotion lists this discount source
                val rowData = receiver as DiscountInfo
                if (!flag) {
                    return null
                }
                val discountSourceId = rowData.discountSourceId
                if (discountSourceId == null) {
                    return null
                }
                val method = target as PaymentMethod?
                if (method == null) {
                    return null
                }
                var installment = method.installmentInfo
                if (installment == null) {
                    val installments = method.installmentInfoList
                    if (installments != null) {
                        val selected = ListUtils17.selectInstallment(installments)
                        if (selected == null) {
                            return null
                        }
                        installment = selected
                    } else {
                        installment = null
                    }
                }
                if (installment == null) {
                    return null
                }
                val plans = installment.installmentPlans
                if (plans == null) {
                    return null
                }
                // As in kind 0, exhausting the plans leaves result null, which the safe call below
                // turns into a null tenure.
                var result: InstallmentPlan? = null
                val planIterator = plans.iterator()
                while (true) {
                    if (!planIterator.hasNext()) {
                        result = null
                        break
                    }
                    val candidate = planIterator.next()
                    val promotion = candidate.interestFeePromotion
                    if (promotion == null) {
                        continue
                    }
                    val discountList = promotion.discountInfoList
                    if (discountList == null) {
                        continue
                    }
                    if (discountList.isEmpty()) {
                        continue
                    }
                    var found = false
                    val innerIterator = discountList.iterator()
                    while (true) {
                        if (!innerIterator.hasNext()) {
                            break
                        }
                        val item = innerIterator.next()
                        if (item.discountSourceId == discountSourceId) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        result = candidate
                        break
                    }
                }
                return result?.tenure
            }
            // Returns a new state and leaves orderState as it is; the copy receives a
            // PrivacyPopupHolder built from the captured popup, which may be null, and flag, while
            // the other arguments and trailing integers go to copy as given.
            3 -> {
                val orderState = receiver as OrderSubmitState
                return OrderSubmitState.copy(
                    orderState, 0, null, null, false, null, null, null, null, null, null, null, null, null, 0, null,
                    null, 0, null, null, false, false, false, PrivacyPopupHolder(target as PrivacyPopup?, flag), null,
                    false, null, null, null, null, false, null, false, null, null, null, false, null, null, null, null,
                    false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                    null, null, false, null, false, null, 0, false, null, null, false, null, null, null, false, null, false,
                    null, null, false, null, null, null, null, null, null, null, null, false, 0, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, false, null, null, false, null,
                    -4194305, -1, -1, 262143
                )
            }
            // The copy receives the captured PaymentInfo, possibly null, and flag chooses between
            // a new Any() and null for another argument; each call with flag true creates a
            // distinct object, so no two such states share that marker instance.
            4 -> {
                val orderState = receiver as OrderSubmitState
                return OrderSubmitState.copy(
                    orderState, 0, null, null, false, null, target as PaymentInfo?, null, null, null, null, null, null,
                    null, 0, null, null, 0, null, null, false, false, false, null, null, false, null, null, null, null,
                    false, null, false, null, null, null, false, null, null, null, null, false, false, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false,
                    null, 0, false, null, null, false, if (flag) Any() else null, null, null, false, null, false, null,
                    null, false, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, null, null, null, false, null, null, false, null, -33,
                    -1, -1025, 262143
                )
            }
            // Same copy as kind 4, argument for argument; editing one branch does not change the
            // other.
            5 -> {
                val orderState = receiver as OrderSubmitState
                return OrderSubmitState.copy(
                    orderState, 0, null, null, false, null, target as PaymentInfo?, null, null, null, null, null, null,
                    null, 0, null, null, 0, null, null, false, false, false, null, null, false, null, null, null, null,
                    false, null, false, null, null, null, false, null, null, null, null, false, false, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false,
                    null, 0, false, null, null, false, if (flag) Any() else null, null, null, false, null, false, null,
                    null, false, null, null, null, null, null, null, null, null, false, 0, null, null, null, null, null,
                    null, null, null, null, null, null, false, null, null, null, null, false, null, null, false, null, -33,
                    -1, -1025, 262143
                )
            }
            // Third copy of the tenure lookup; as in kinds 0 and 2 the receiver is cast before
            // flag is checked, so a receiver that is not a DiscountInfo throws even when flag is
            // false.
            6 -> {
                // Tenure of the first installment plan whose promotion lists this discount source
                val rowData = receiver as DiscountInfo
                if (!flag) {
                    return null
                }
                val discountSourceId = rowData.discountSourceId
                if (discountSourceId == null) {
                    return null
                }
                val method = target as PaymentMethod?
                if (method == null) {
                    return null
                }
                var installment = method.installmentInfo
                if (installment == null) {
                    val installments = method.installmentInfoList
                    if (installments != null) {
                        val selected = ListUtils17.selectInstallment(installments)
                        if (selected == null) {
                            return null
                        }
                        installment = selected
                    } else {
                        installment = null
                    }
                }
                if (installment == null) {
                    return null
                }
                val plans = installment.installmentPlans
                if (plans == null) {
                    return null
                }
                var result: InstallmentPlan? = null
                val planIterator = plans.iterator()
                while (true) {
                    if (!planIterator.hasNext()) {
                        result = null
                        break
                    }
                    val candidate = planIterator.next()
                    val promotion = candidate.interestFeePromotion
                    if (promotion == null) {
                        continue
                    }
                    val discountList = promotion.discountInfoList
                    if (discountList == null) {
                        continue
                    }
                    if (discountList.isEmpty()) {
                        continue
                    }
                    var found = false
                    val innerIterator = discountList.iterator()
                    while (true) {
                        if (!innerIterator.hasNext()) {
                            break
                        }
                        val item = innerIterator.next()
                        if (item.discountSourceId == discountSourceId) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        result = candidate
                        break
                    }
                }
                return result?.tenure
            }
            else -> return null
        }
    }
}
