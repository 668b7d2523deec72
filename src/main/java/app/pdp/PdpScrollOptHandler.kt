package app.pdp

import app.ui.LazyFactory

import viewname.EventListener2

import kotlin.jvm.internal.AFwS179S0000000_5

class PdpScrollOptHandler : EventListener2{
	val lazyArrayEntry438 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(438))
	val lazyArrayEntry437 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(437))
	val lazyArrayEntry435 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(435))
	val lazyArrayEntry436 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(436))
	val lazyArrayEntry434 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(434))
	val lazyArrayEntry433 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(433))
	val lazyArrayEntry439 = LazyFactory.create(AFwS179S0000000_5.`get$arr$`(439))

	override fun getViewName(): String {
		return "PdpScrollOptHandler"
	}

	companion object {
		const val INITIAL_INDEX = 0
	}
}
