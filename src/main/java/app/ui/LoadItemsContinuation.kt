/*
 * Suspends while the view model's full package use case runs the request.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel

suspend fun RechargePanelBodyViewModel.loadItems(request: FullPackageInput) = fullPackageUseCase.execute(request)
