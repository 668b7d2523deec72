package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.assem.IMInputAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMStackingViewAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.replyarea.IMReplyLayoutInputAssem2
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerFeatureIconAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerIconRedDotAbility
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS221S0300000_10
import kotlin.jvm.internal.AwS2S0700000_5
import kotlin.jvm.internal.AwS438S0200000_10
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS537S0100000_10

object ReplyInputAssemFactory {

    // 绑定回复输入字段
    fun bindReplyInput(assem: IMInputAssem) {
        // 检查 Supervisor 作用域
        val prepared = assem.checkSupervisorPrepared()

        // 加载共享层次数据
        val hierarchyData = LazyValue2(
            HierarchyDataLoader(assem, ChatCommonHierarchyData::class.java, null), prepared
        )

        val replyVmProvider = AwS537S0100000_10(
            hierarchyData, 2064
        )

        // 创建回复 VM（MessageReplyVM）
        val replyVm = ViewModelDelegate(
            MessageReplyVM::class, AwS537S0100000_10(
                replyVmProvider, 2062
            ), ViewModelFactory4(), ViewModelScopeFactory.createLifecycleScopeUncached(
                assem
            ), AssemRefFactory2.viewModelFactory(
                assem
            ), AFwS232S0000000_10.`get$arr$`(662), AwS537S0100000_10(
                assem, 2063
            ), ViewModelConfig(
                assem, true, true
            ), OwnerProvider(
                assem
            )
        )

        val inputFieldVM = ViewModelScopeFactory.createAssemVmLazy(
            assem, ViewModelScopeFactory.createVmResolver(
                assem, InputFieldVM::class
            ), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, AwS537S0100000_10(
                InputFieldVM::class, 2061
            ), AFwS232S0000000_10.`get$arr$`(661), null, true
        )

        // 启动协程处理事件与会话逻辑
        launchReplyCoroutines(
            assem, replyVm.value, inputFieldVM.value, hierarchyData.value.sessionInfo.conversationId
        )

        // 绑定回复信息 Flow
        val replyInfoFlow = replyVm.value.replyInfo
        AssemblerLaunchHelper.launchWithLifecycle(
            assem,
            CollectDispatcher(
                replyInfoFlow, 30
            ),
            "ReplyInputAssem",
            AwS221S0300000_10(assem, replyVm, hierarchyData, 30)
        )
    }

    // 绑定回复输入字段
    fun bindReplyInputSecondary(assem: IMInputAssem) {
        // 检查 Supervisor 作用域
        val prepared = assem.checkSupervisorPrepared()

        // 加载共享层次数据
        val hierarchyData = LazyValue2(
            HierarchyDataLoader(assem, ChatCommonHierarchyData::class.java, null), prepared
        )

        val replyVmProvider = AwS537S0100000_10(
            hierarchyData, 2068
        )

        // 创建回复 VM（MessageReplyVM）
        val replyVm = ViewModelDelegate(
            MessageReplyVM::class,
            AwS537S0100000_10(replyVmProvider, 2066),
            ViewModelFactory4(),
            ViewModelScopeFactory.createLifecycleScopeUncached(assem),
            AssemRefFactory2.viewModelFactory(assem),
            AFwS232S0000000_10.`get$arr$`(664),
            AwS537S0100000_10(assem, 2067),
            ViewModelConfig(assem, true, true),
            OwnerProvider(assem)
        )

        // 获取 InputFieldVM
        val inputFieldVM = ViewModelScopeFactory.createAssemVmLazy(
            assem,
            ViewModelScopeFactory.createVmResolver(
                assem, InputFieldVM::class
            ),
            CompetitionCallbackSingleton.INSTANCE,
            MainDispatcher.INSTANCE,
            AwS537S0100000_10(InputFieldVM::class, 2065),
            AFwS232S0000000_10.`get$arr$`(663),
            null,
            true
        )

        // 启动协程处理事件与会话逻辑
        launchReplyCoroutines(
            assem, replyVm.value, inputFieldVM.value, hierarchyData.value.sessionInfo.conversationId
        )

        // 绑定回复信息 Flow
        val replyInfoFlow = replyVm.value.replyInfo
        AssemblerLaunchHelper.launchWithLifecycle(
            assem, CollectDispatcher(
                replyInfoFlow, 31
            ), "ReplyInputAssem", AwS221S0300000_10(assem, replyVm, hierarchyData, 31)
        )
    }

    // 启动回复相关协程
    fun launchReplyCoroutines(
        assembler: AssemHost,
        replyVM: MessageReplyVM,
        inputFieldVM: InputFieldVM,
        conversationId: String,
    ) {
        // 回复事件协程
        CoroutineLauncher6.launch(
            assembler.lifecycleScope, ChatroomReplyEventsCoroutine(
                replyVM, inputFieldVM
            )
        )
        // 带会话 ID 的回复协程
        CoroutineLauncher6.launch(
            assembler.lifecycleScope, ChatroomReplyCoroutine(
                replyVM, inputFieldVM, conversationId
            )
        )
    }


    fun buildReplyLayoutConfig(
        assem: BaseChatInputAssem,
        panelStateVM: PanelStateViewModel,
        inputFieldAbility: IInputFieldAbility,
        emojiBtnAbility: IEmojiBtnAbility,
        sessionInfo: SessionInfo,
        mixStudioRepository: MixStudioStatusRepository,
        stickerRedDotAbility: IStickerIconRedDotAbility,
        stickerFeatureIconAbility: IStickerFeatureIconAbility,
    ): AwS2S0700000_5 {
        return AwS2S0700000_5(
            IMStackingViewAssem::class,
            assem,
            AssemSlotKey.INSTANCE,
            StateFlowSymbols.of(DefaultHolder10.INSTANCE),
            ChatInputSource.INSTANCE,
            null,
            ReplyInputDependencies(
                stickerFeatureIconAbility,
                stickerRedDotAbility,
                mixStudioRepository,
                emojiBtnAbility,
                panelStateVM,
                inputFieldAbility,
                sessionInfo
            ),
            20
        )
    }

    // 创建回复布局输入字段实例
    fun createReplyLayoutInput(assem: BaseChatInputAssem): AwS2S0700000_5 {
        // 检查 Supervisor 作用域
        val supervisorPrepared = assem.checkSupervisorPrepared()

        val hierarchyData = LazyValue2(
            HierarchyDataLoader(assem, ChatCommonHierarchyData::class.java, null),
            supervisorPrepared
        )

        // 创建 MessageReplyVM 实例（消息回复状态管理）
        val replyVmProvider = AwS537S0100000_10(
            hierarchyData, 2073
        )

        val replyVm = ViewModelDelegate(
            MessageReplyVM::class, AwS529S0100000_2(replyVmProvider, 1449),
            ViewModelFactory4(),
            ViewModelScopeFactory.createLifecycleScopeUncached(assem),
            AssemRefFactory2.viewModelFactory(assem),
            AFwS232S0000000_10.`get$arr$`(665),
            AwS537S0100000_10(assem, 2070),
            ViewModelConfig(assem, true, true),
            OwnerProvider(assem)
        )

        val inputFieldVM = ViewModelScopeFactory.createAssemVmLazy(
            assem,
            ViewModelScopeFactory.createVmResolver(
                assem, InputFieldVM::class
            ),
            CompetitionCallbackSingleton.INSTANCE,
            MainDispatcher.INSTANCE,
            AwS528S0100000_1(InputFieldVM::class, 525),
            AFwS232S0000000_10.`get$arr$`(660),
            null,
            true
        )

        launchReplyCoroutines(
            assem,
            replyVm.value,
            inputFieldVM.value,
            hierarchyData.value.sessionInfo.conversationId
        )
        return AwS2S0700000_5(
            IMReplyLayoutInputAssem::class,
            assem,
            AssemSlotKey.INSTANCE,
            replyVm.value.replyUiStateFlow,
            ReplyLayoutAction(
                AwS537S0100000_10(
                    replyVm, 2071
                )
            ),
            null,
            AwS438S0200000_10(
                hierarchyData, replyVm, 27
            ),
            23
        )
    }

    fun createReplyLayoutInputV2(assem: BaseChatInputAssem): AwS2S0700000_5 {
        val hierarchyData: ChatCommonHierarchyData
        try {
            val supervisorPrepared = assem.checkSupervisorPrepared()

            hierarchyData = LazyValue2(
                HierarchyDataLoader(assem, ChatCommonHierarchyData::class.java, null),
                supervisorPrepared
            ).value
        } catch (pnf: HierarchyDataException) {
            if (!DebugSwitch.flag.value) throw pnf

            // 打印层次数据后仍重新抛出原异常
            runCatching {
                val assemInfo = ListUtils17.format(
                    AssemblerEntries.collectAssemblerEntries(assem), null,
                    "IM-find hierarchy data error: parent's data: ", null,
                    AFwS217S0000000_1.`get$arr$`(214), 29
                )
                System.err.println(
                    StringBuilderUtils.newStringBuilder(
                        StringBuilderUtils.newBuilder().append("IM-HierarchyData")
                            .append(": ").append(assemInfo)
                    )
                )
            }
            throw pnf
        }

        val replyVmProvider = AwS537S0100000_10(
            hierarchyData, 2060
        )
        val replyVm = ViewModelDelegate(
            MessageReplyVM::class, AwS529S0100000_2(
                replyVmProvider, 1448
            ), ViewModelFactory4(), ViewModelScopeFactory.createLifecycleScopeUncached(
                assem
            ), AssemRefFactory2.viewModelFactory(
                assem
            ), AFwS232S0000000_10.`get$arr$`(667), AwS537S0100000_10(
                assem, 2058
            ), ViewModelConfig(
                assem, true, true
            ), OwnerProvider(
                assem
            )
        )

        val inputFieldVM = ViewModelScopeFactory.createAssemVmLazy(
            assem, ViewModelScopeFactory.createVmResolver(
                assem, InputFieldVM::class
            ), CompetitionCallbackSingleton.INSTANCE, MainDispatcher.INSTANCE, AwS528S0100000_1(
                InputFieldVM::class, 526
            ), AFwS232S0000000_10.`get$arr$`(666), null, true
        )

        // 启动协程处理业务逻辑
        launchReplyCoroutines(
            assem, replyVm.value, inputFieldVM.value, hierarchyData.sessionInfo.conversationId
        )
        return AwS2S0700000_5(
            IMReplyLayoutInputAssem2::class, assem, AssemSlotKey.INSTANCE,
            replyVm.value.replyUiStateFlow,
            ReplyLayoutAction(
                AwS537S0100000_10(
                    replyVm, 2059
                )
            ),
            null,
            AwS438S0200000_10(
                hierarchyData, replyVm, 25
            ),
            18
        )
    }
}
