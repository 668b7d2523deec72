package app.ui

import common.DefaultValues8

/**
 * Photo Preview 页面的状态
 */
data class PhotoPreviewState(
    // 预览图片数据来源
    val source: PhotoPreviewSource? = null,
    // 加载所有图片的信息
    val photos: ImmutableList<PhotoPreviewImage> = DefaultValues8.defaultPhotos,
    // 入口
    val enterFrom: String = "",
    // 选中set
    val selectedImages: ObservableValue<String> = EmptyObservable.INSTANCE,
    // 第一张photo的id
    val firstPhoto: String = "",
    // 确定按钮loading态
    val isConfirmLoading: Boolean = false,
    // 关闭按钮loading态
    val isTurnOffLoading: Boolean = false,
)
