/*
 * Builds a template view backed by a new MynaRuntimeSession, either from a schema string or from a
 * PipoRenderRequest. Both paths wrap the caller's event handler in an EventHandlerAdapter inside a
 * RenderEventReporter. They store that as the session callback before any render helper is made,
 * so the helper can be handed it. The session is then configured, given a render container, and
 * returned inside a TemplateHolder.
 */
package app.ui

import android.view.ViewGroup

object MynaViewBuilder {

    /**
     * 通过 Schema 创建视图
     */
    fun createFromSchema(
        container: ViewGroup,
        schema: String,
        eventHandler: TemplateEventHandler<*>
    ): TemplateHolder {
        val context = container.context
        val session = MynaRuntimeSession(context)

        // 设置回调
        session.callback = RenderEventReporter(
            EventHandlerAdapter(session, eventHandler)
        )

        val schemaInfo = MynaSchemaInfo(schema)

        // schema或url为空
        if(schemaInfo.schema.isNullOrBlank() || schemaInfo.url.isNullOrBlank()){
            loge { "empty schema $schema" }
            return TemplateHolder(session)
        }

        // 应用 Schema
        session.applySchema(schemaInfo)

        // 创建并渲染视图
        val typedHelper = session.container.createRenderTemplateHelper(
            url = session.schemaParams["url"] as String,
            context = emptyMap(),
            templateName = session.templateName,
            templateConfig = emptyMap(),
            templateData = emptyMap(),
            //错误处理定义
            errorHandle = null,
            //回调处理
            templateCallback = session.callback
        )
        session.renderContainer = typedHelper
        return TemplateHolder(session)
    }

    /**
     * 通过直接参数创建视图
     */
    fun createFromTemplate(
        container: ViewGroup,
        module: PipoRenderRequest,
        renderData: Map<*, *>,
        eventHandler: TemplateEventHandler<*>
    ): TemplateHolder {
        val context = container.context
        val session = MynaRuntimeSession(context)

        // 设置回调
        session.callback = RenderEventReporter(
            EventHandlerAdapter(session, eventHandler)
        )

        // 设置额外配置
        session.params = module.params
        session.runtimeConfig = module.runtimeConfig

        // 应用配置
        session.applySchema(module)

        // 创建并渲染视图
        val protocol = module.protocol
        // With no protocol, renderContainer is left as the session already holds it, and
        // renderTemplate and addView below use that value.
        if (protocol != null) {
            // 使用类型化 Helper
            val typedHelper = session.container.createTypedRenderHelper(protocol, module.requestParams)
            typedHelper.templateCallback = session.callback

            session.renderContainer = typedHelper
        }

        // 渲染模板数据
        session.renderTemplate(renderData)

        // 添加视图到容器
        container.addView(session.renderContainer.view)

        return TemplateHolder(session)
    }
}
