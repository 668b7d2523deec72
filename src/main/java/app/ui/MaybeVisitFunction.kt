/*
 * Wraps MaybeVisitor's visitMaybe as a two-argument function object, reporting its owner class,
 * name and signature and calling through to the bound receiver. invoke renders one wrapped node
 * and picks a path from the receiver's flags bits: 1 for inline HTML, 2 for NodeMarker nodes, 4
 * for text and 8 for tables. The first path that renders returns at once, and anything left
 * unhandled falls through to DefaultMaybeVisit.
 */
package app.ui

class MaybeVisitFunction(maybeVisitor: MaybeVisitor) : FunctionReferenceBase2(
    2,
    maybeVisitor
), Function2<Any?, Any?, Any?> {
    override fun getOwner(): DeclarationContainer {
        return Reflections.getOrCreateKotlinClass(
            MaybeVisitor::class.java
        )
    }

    override fun getName(): String = "visitMaybe"

    override fun getSignature(): String {
        return "visitMaybe(Lio/noties/markwon/MarkwonVisitor;Lio/noties/markwon/maybe/MaybeNode;)V"
    }

    /**
     * o1 must be a MarkwonVisitor and o2 a NodeWrapper2; any other type makes these casts throw
     * ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Unit {
        val visitor = o1 as MarkwonVisitor
        val wrapper = o2 as NodeWrapper2

        val receivder = (this.receiver as MaybeVisitor)

        if (receivder.flags and 1 != 0) {
            wrapper.node.let {
                if (it is HtmlInlineNode) {
                    val renderHtml: (HtmlInlineNode) -> Unit = { node -> visitor.visit(node) }
                    val html = it.literal
                    val inlineParser = InlineParser(InlineInput(html), ParserOptions.noTracking())
                    val token = inlineParser.parseInline()
                    // When the inline parser's first token is not EOF, the original node is
                    // rendered unchanged.
                    if (token.type != InlineToken.EOF) {
                        renderHtml(it)
                        return Unit
                    }
                    val text = inlineParser.text
                    // With text, the rewritten node is rendered and the visit ends; otherwise the
                    // later flag checks and the default visit still run for this node.
                    if (text != null) {
                        val newNode = HtmlInlineNode()
                        newNode.literal = text.toString()
                        renderHtml(newNode)
                        return Unit
                    }
                }
            }
        }

        if (receivder.flags and 2 != 0) {

            wrapper.node.let {
                if (it is NodeMarker) {
                    // Only a node type with a registered renderer is handled here. Without one,
                    // the node moves on to the later flag checks.
                    val dfClass = visitor.renderer(it as MarkdownNode)
                    if (dfClass != null) {
                        dfClass.render(visitor, it)
                        return Unit
                    }
                }
            }
        }

        val node = wrapper.node
        // With bit 4 set, a TextNode's literal is appended as plain text and DefaultMaybeVisit is
        // skipped. Bit 8 and the default visit are reached only when this branch is not taken.
        if (receivder.flags and 4 != 0 && node is TextNode) {
            visitor.builder().append(node.literal)
        } else {
            if (receivder.flags and 8 != 0) {
                wrapper.node.let {
                    if (it is TableNode) {
                        // 处理 TableNode
                        val dfClass = visitor.renderer(it as MarkdownNode)

                        if (dfClass != null) {
                            dfClass.render(visitor, it)
                            return Unit
                        }
                    }
                }
            }
            DefaultMaybeVisit(visitor).visit(wrapper)
        }

    }

}
