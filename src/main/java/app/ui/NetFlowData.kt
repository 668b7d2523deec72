/*
 * Holds a Result2 of list items together with a MutationParams.
 */
package app.ui

data class NetFlowData<D : ListItemModel3>(
    val result: Result2<D>,
    val param: MutationParams
)
