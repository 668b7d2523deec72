/*
 * Exposes the edit effect model, reached from the creative model through its editEffectModel
 * property, as a model this component may write in the edit and timeline scopes. Reads and writes
 * go through the creative model's LiveData via a single binding. setHasClippedEffect updates the
 * flag, then logs it as seen through the writer and through the injected edit model.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

@WriterPermission(
    scopes = [EditScope::class, TimelineScope::class],
    models = [EditEffectModel::class]
)
class EditEffectModelComponent(container: DiContainer) :
    CreationModelDataBase<EditEffectModelApi, CreativeModel, EditEffectModel>(
        container
    ),
    EditEffectModelApi {

    val component: EditEffectModelApi = this

    override fun getApiComponent(): InitResult {
        return component
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * The first key only collects the binding, and its source type and binding list are reused for
     * the key whose target is EditEffectModel.
     */
    override val modelStore: ModelStore<EditEffectModel> =
        TypeConversionKey<CreativeModel, CreativeModel>(CreativeModel::class.java, CreativeModel::class.java).let { key ->
            key.bindings.add(PropertyBinding(key.targetType, CreativeModel::editEffectModel))
            TypeConversionKey<CreativeModel, EditEffectModel>(key.sourceType, EditEffectModel::class.java, key.bindings)
        }

    private val editModel: VideoPublishEditModel by diContainer.factory(VideoPublishEditModel::class.java, null)

    override fun setHasClippedEffect(hasClippedEffect: Boolean) {
        ToolsLog.debug(StringBuilder().append("EditEffectModelDataComponent setHasClippedEffect:")
            .append(hasClippedEffect).toString())
        // This throws "Value not set" when no CreativeModel is registered yet, because the key is
        // a TypeConversionKey.
        updateValueWithThrow {
            it.hasClippedEffect = hasClippedEffect
            it
        }
        ToolsLog.debug(StringBuilder().append("EditEffectModelDataComponent editEffectModelWriter hasClippedEffect value:")
            .append(valueProvider.get()?.hasClippedEffect).toString())
        ToolsLog.debug(StringBuilder().append("EditEffectModelDataComponent creativeModel hasClippedEffect value:")
            .append(editModel.creativeModel.editEffectModel.hasClippedEffect).toString())

    }
}
