package app.ui

/**

 * 单一风格信息

 */

data class StyleOption(

    val index: Int,

    val textColor: Int,

    val pageBackground: AvatarRequest,

    val avatarBackground: AvatarRequest,

    val downloadConfig: DownloadConfig,

)
