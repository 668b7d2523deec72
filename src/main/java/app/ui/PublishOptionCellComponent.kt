/*
 * Publishes the TCM option with a fixed options provider, its own CellConfig3 state and the
 * AiRemixEnabledPageKind policy. Its view comes from a CellViewFactory whose content view is
 * produced by a callback bound to this component. onOptionCreate does nothing.
 */
package app.ui

class PublishOptionCellComponent(diContainer: DiContainer, host: SceneHost3) : PublishComponent(diContainer) {
    private val host = host
    private val optionsProvider = LambdaRefB.getArr(119)
    override fun getOptionsProvider(): Function0<CellBuilder> = optionsProvider

    private val stateHolder = CellConfig3()
    override fun getState(): CellConfig3 = stateHolder

    private val policy = AiRemixEnabledPageKind
    override fun getPolicy(): PublishPolicy = policy

    private val optionComponent = OptionType4.TCM
    override fun getOptionType(): OptionType4 = optionComponent
    override fun onOptionCreate() {
    }

    override fun createViewFactory(): OptionCellFactory<*, CellBuilder, CellConfig3> =
        CellViewFactory(CallbackBindingsC(this, 168))

}
