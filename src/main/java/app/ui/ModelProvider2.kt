package app.ui

/**
 * Takes the template name from the first element of TemplateSceneMapper's pair and serves a
 * default model built through DIDefaultFactory as the tab.
 */
class ModelProvider2 : TabInfoProvider {
    override fun getTemplateName(): String = TemplateSceneMapper.getSceneTemplate().first

    override fun getTab(): CreativeMusicBridge {
        return lazyModel.value
    }

    private val lazyModel = lazyFactory {
        DIDefaultFactory.createDefaultModelBuilder().build()
    }
}
