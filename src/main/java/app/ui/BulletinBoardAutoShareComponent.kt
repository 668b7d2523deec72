/*
 * Publishes the bulletin-board auto-share option through the PublishComponent base class, giving
 * it this component's view state, option type, policy and options provider. On create it
 * subscribes to the bulletin-board service's auto-share state stream, and on destroy it disposes
 * that subscription. On resume, when enabled is set, it clears the transient auto-share flag on
 * the edit model and pushes a state update. isPrivatePost reports whether a post counts as private
 * from the account, the subscriber-only setting and the model's own privacy value.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class BulletinBoardAutoShareComponent(diContainer: DiContainer) : PublishComponent(diContainer) {
    companion object

    /**
     * Resolved from the DI container by class with a null qualifier, the same way as
     * fragmentActivity below.
     */
    val model: VideoPublishEditModel by DiProvider.provide(getDiContainer(), VideoPublishEditModel::class.java, null)

    val fragmentActivity: HostActivity by
        DiProvider.provide(getDiContainer(), HostActivity::class.java, null)
    private val stateProvider = CallbackBindingsC(this, 191)
    /**
     * Built from callbacks bound to this component and handed out unchanged by getState, so the
     * base class always sees this one instance.
     */
    private val optionComponent = ViewStateProvider(
        CallbackBindingsC(this, 190), null,
        CallbackBindingsE(this, 7),
        CallbackBindingsD(this, 156), 2
    )
    private var enabled: Boolean = false
    private val stateKey = OptionType4.BULLETIN_BOARD_AUTO_SHARE
    override fun getState(): ViewStateProvider = optionComponent

    override fun getOptionType(): OptionType4 = stateKey

    private val policy = LoadMode
    override fun getPolicy(): PublishPolicy = policy
    override fun getOptionsProvider(): Function0<ViewStateA> = stateProvider

    /**
     * Null until onComponentCreate subscribes, which is why onDestroy disposes through a safe
     * call.
     */
    private var disposable: SubscriptionHandle? = null
    private var active: Boolean = false
    private var shown: Boolean = false

    override fun onComponentCreate() {
        super.onComponentCreate()
        BulletinBoardLogger.info("BulletinBoardAutoShareOptionComponent", "onComponentCreate")
        // Errors and completion go to the stubs, so only emitted values reach the bound callback.
        disposable = ComponentRx.subscribe(
            BulletinBoardServiceProxy.service.autoShareState(),
            ComponentRx.ERROR_STUB,
            ComponentRx.COMPLETE_STUB,
            CallbackBindingsD(this, 157)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        BulletinBoardLogger.info("BulletinBoardAutoShareOptionComponent", "onDestroy")
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (enabled) {
            // The flag is cleared before updateState runs, so the state pushed next is built with
            // the flag already false.
            model.creativeModel.transientPostPageModel.bulletinBoardAutoShareFlag = false
            updateState(LambdaRefC.getArr(99))
        }
    }

    override fun onOptionCreate() {
        BulletinBoardLogger.info("BulletinBoardAutoShareOptionComponent", "onOptionCreate")
    }

    /**
     * True when any one check holds, tested in order with short-circuit: a public account that is
     * not subscriber-only but whose isPrivate() returns 1 still gives true.
     */
    fun isPrivatePost(model: VideoPublishEditModel): Boolean {
        return BulletinBoardServiceProxy.service.isPrivateAccount() ||
                model.creativeModel.privacySettingModel.isSubscribeOnly ||
                model.isPrivate() != 0
    }

}
