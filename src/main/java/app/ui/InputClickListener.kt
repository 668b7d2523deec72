/*
 * Mutable holder of optional callbacks for input-box events: clicks, focus, touch, paste, text
 * changes, long-press-to-talk gestures, send-state changes, photo picking and cancelling a quoted
 * ask. Every slot defaults to null, so callers must invoke them with safe calls. Because the slots
 * are var, handlers can be assigned after construction.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

/**
 * As a data class, equals and copy work on the lambda references, so two listeners built from
 * separately created but identical lambdas are not equal.
 */
data class InputClickListener(

    var voiceBtnClick: (() -> Unit)? = null,

    var stopBtnClick: (() -> Unit)? = null,

    var sendTextClick: ((String, Boolean, List<BaseImage>) -> Unit)? = null,

    var sendImageOnlyClick: ((List<BaseImage>) -> Unit)? = null,

    var shouldReportTouchDownSend: ((Boolean, Long) -> Unit)? = null,

    var notActiveClick: (() -> Unit)? = null,

    var onFocusChange: ((Boolean) -> Unit)? = null,

    var onTouchDown: (() -> Unit)? = null,

    var onDispatchTouchDown: (() -> Unit)? = null,

    var onPaste: (() -> Unit)? = null, //输入框粘贴

    var ignoreCurrentTextChange: (() -> Unit)? = null,

    var onInputTextChangedNew: ((String, Boolean) -> Unit)? = null,

    var onInputTextChanged: (() -> Unit)? = null,

    var onLongPressToTalkLongClick: ((MotionEvent) -> Unit)? = null,

    var onLongPressToTalkActionMoveUp: ((MotionEvent) -> Unit)? = null,

    var checkTypingOrSending: (() -> Boolean)? = null,

    var onStateChange: ((SendState) -> Unit)? = null,

    /**
     * 多媒体选择相关回调
     */
    var photoPickerEntranceClick: (() -> Unit)? = null, //点击图片选择器入口
    var photoDisplayViewItemAdd: ((String) -> Unit)? = null, //图片添加成功
    var photoDisplayViewItemDelete: ((String) -> Unit)? = null, //图片删除
    var photoDisplayViewShow: (() -> Unit)? = null,
    var photoDisplayViewHide: ((String) -> Unit)? = null,

    var takoReferenceAskInfoCancelClick: (() -> Unit)? = null, // 问答引用

    )
