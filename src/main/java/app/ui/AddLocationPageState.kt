package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListResponse

/**
 * State of the add-location page.
 */
public data class AddLocationPageState(
    override val listState: AssemListState<AddLocationCardModel> = AssemListState(),
    public val response: AsyncState<MyMomentsVideoListResponse> = AsyncEmpty,
    public val inviterID: String? = null,
    public val userType: Int? = null,
    public val showBanner: Boolean = false,
    public val enterFrom: String = "",
) : ExtendedListContract<AddLocationPageState, AddLocationCardModel>
